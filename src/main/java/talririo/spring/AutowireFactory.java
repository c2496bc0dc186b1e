package talririo.spring;

import talririo.IEntityFactory;

import java.io.Serializable;

import org.hibernate.EntityMode;
import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.util.Assert;

/**
 * Creates Hibernate entities and then injects Spring beans into them; subclasses only choose how
 * properties are matched.
 */
public abstract class AutowireFactory implements IEntityFactory, InitializingBean, BeanFactoryAware
{
    private SessionFactory sessionFactory;
    private AutowireCapableBeanFactory beanFactory;

    protected abstract int autowireMode();

    /**
     * Dependency checking is turned off below, so properties with no matching bean are left unset
     * instead of failing.
     */
    public Object newInstance(String entityName, EntityMode entityMode, Serializable id)
    {
        // Have Hibernate look up the class metadata for the entity...
        ClassMetadata cmd = sessionFactory.getClassMetadata(entityName);
        // ...instantiate a blank instance using the primary key information we got.
        Object object = cmd.instantiate(id, entityMode);
        // ...and then complete the process by autowiring the object with the
        // bean factory, using the mode given by the subclass.
        beanFactory.autowireBeanProperties(object, autowireMode(), false);
        return object;
    }

    /**
     * Stops startup if either collaborator was not injected, rather than failing at the first
     * newInstance call.
     */
    public void afterPropertiesSet() throws Exception
    {
        Assert.notNull(sessionFactory);
        Assert.notNull(beanFactory);
    }

    public void setSessionFactory(SessionFactory sessionFactory)
    {
        this.sessionFactory = sessionFactory;
    }

    /**
     * The cast throws ClassCastException unless the container's factory supports autowiring.
     */
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException
    {
        this.beanFactory = (AutowireCapableBeanFactory) beanFactory;
    }

}
