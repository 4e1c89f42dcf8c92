/*
 * Base DAO that runs saves and HQL or SQL queries on the Session from getSession; every HQL query
 * goes through createQuery, which binds the varargs in order to positional ? parameters.
 */
package com.iflytek.orm.daos;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * 业务DAO基类，在当前事务的Hibernate Session上执行保存和查询
 */
public class HibernateGenericDao<T> extends HibernateDaoSupport {

	public void save(Object entity) {
		getSession().save(entity);
	}

	public void saveOrUpdate(Object entity) {
		getSession().saveOrUpdate(entity);
	}

	/**
	 * 按HQL查询唯一结果，values依次绑定到?参数
	 */
	public Object findUnique(String hql, Object... values) {
		return createQuery(hql, values).uniqueResult();
	}

	public SQLQuery createSqlQuery(String sql) {
		return getSession().createSQLQuery(sql);
	}

	/**
	 * 按HQL查询从first开始的最多max条记录
	 */
	@SuppressWarnings("unchecked")
	public List<T> getTopQuery(String hql, int first, int max, Object... values) {
		// first is a zero-based row offset and max caps the row count, so first 0 and max 200
		// returns at most rows 1 to 200.
		return createQuery(hql, values).setFirstResult(first).setMaxResults(max).list();
	}

	private Query createQuery(String hql, Object... values) {
		Query query = getSession().createQuery(hql);
		// Indices start at 0, so values[0] fills the first ?; an empty values array binds nothing.
		for (int i = 0; i < values.length; i++) {
			query.setParameter(i, values[i]);
		}
		return query;
	}
}
