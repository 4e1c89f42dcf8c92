#!/bin/sh
# 启动本项目的一个类：./run.sh 类名 [参数...]，先执行 mvn -q -DskipTests package
cd "$(dirname "$0")"
exec java --add-opens java.base/java.lang=ALL-UNNAMED -Dlog4j.configuration=resources/log4j.properties \
	-cp "target/classes:target/lib/*" "$@"
