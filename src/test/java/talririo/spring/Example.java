/*
 * Provides a minimal annotated entity and a helper that registers a Hibernate session factory for
 * it, then creates the requested factory type with by-type autowiring. main shows the order of
 * calls: register a Random bean, build a by-name factory, then create one Item for each argument,
 * using the argument as its id, and print a die roll.
 */
package talririo.spring;

import java.util.Random;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Transient;

import org.hibernate.EntityMode;
import org.hibernate.cfg.Configuration;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public class Example
{
    @Entity
    public static final class Item
    {
        @Id
        Long id;
        /**
         * Transient keeps this field out of Hibernate's mapping, so only the id is persistent.
         */
        @Transient
        Random random;

        public void setRandom(Random random)
        {
            this.random = random;
        }
    }

    static AutowireFactory newFactory(DefaultListableBeanFactory beans, Class<? extends AutowireFactory> factoryType)
    {
        beans.registerSingleton("sessionFactory", new Configuration().addAnnotatedClass(Item.class)
            .setProperty("hibernate.dialect", "org.hibernate.dialect.HSQLDialect").buildSessionFactory());
        return (AutowireFactory) beans.createBean(factoryType, DefaultListableBeanFactory.AUTOWIRE_BY_TYPE, true);
    }

    public static void main(String[] args)
    {
        DefaultListableBeanFactory beans = new DefaultListableBeanFactory();
        beans.registerSingleton("random", new Random());
        AutowireFactory factory = newFactory(beans, AutowireByNameFactory.class);
        for (String arg : args)
        {
            Item item = (Item) factory.newInstance(Item.class.getName(), EntityMode.POJO, Long.valueOf(arg));
            // nextInt(6) yields 0 to 5, so adding 1 gives a roll from 1 to 6.
            System.out.println("Item " + item.id + " rolled a " + (item.random.nextInt(6) + 1));
        }
    }
}
