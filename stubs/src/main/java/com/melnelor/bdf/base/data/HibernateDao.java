// Stand-in for the platform's HibernateDao: the calls the archive module makes, over Hibernate's
// current session; each call joins the caller's transaction or runs in its own.
package com.melnelor.bdf.base.data;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Criteria;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("baseDao")
@Transactional
public class HibernateDao {
    @Resource
    private SessionFactory sessionFactory;

    public void save(Object entity) {
        sessionFactory.getCurrentSession().saveOrUpdate(entity);
    }

    public Object get(Class<?> clazz, Serializable id) {
        return sessionFactory.getCurrentSession().get(clazz, id);
    }

    public Object max(Class<?> clazz, String property, Criterion[] criteria) {
        return criteria(clazz, criteria).setProjection(Projections.max(property)).uniqueResult();
    }

    public List list(Class<?> clazz, Criterion[] criteria, Order... orders) {
        Criteria query = criteria(clazz, criteria);
        for (Order order : orders) {
            query.addOrder(order);
        }
        return query.list();
    }

    public void delete(Class<?> clazz, Criterion[] criteria) {
        for (Object entity : list(clazz, criteria)) {
            sessionFactory.getCurrentSession().delete(entity);
        }
    }

    private Criteria criteria(Class<?> clazz, Criterion[] criteria) {
        Criteria query = sessionFactory.getCurrentSession().createCriteria(clazz);
        for (Criterion criterion : criteria) {
            query.add(criterion);
        }
        return query;
    }
}
