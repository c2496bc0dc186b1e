/*
 * Checks that each autowiring factory built through Example.newFactory returns an Item with the
 * requested id, and that a Random bean reaches the Item's setter. Each test registers its own
 * beans first on a fresh bean factory.
 */
package talririo.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Random;

import org.hibernate.EntityMode;
import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public class AutowireFactoryTest
{
    private final DefaultListableBeanFactory beans = new DefaultListableBeanFactory();
    private final Random random = new Random();

    private Example.Item newItem(Class<? extends AutowireFactory> factoryType)
    {
        // Requests the Item by class name with id 5; the by-name test checks that this id comes
        // back.
        return (Example.Item) Example.newFactory(beans, factoryType).newInstance(Example.Item.class.getName(), EntityMode.POJO, 5L);
    }

    @Test
    public void byNameInjectsTheBeanNamedAfterTheProperty()
    {
        // With two Random beans registered, only a match on the property name can pick the bean
        // named random.
        beans.registerSingleton("other", new Random());
        beans.registerSingleton("random", random);
        Example.Item item = newItem(AutowireByNameFactory.class);
        assertEquals(Long.valueOf(5), item.id);
        assertSame(random, item.random);
    }

    @Test
    public void byTypeInjectsTheBeanOfThePropertyType()
    {
        // The bean name differs from the property name, so only a match on type can find it.
        beans.registerSingleton("dice", random);
        assertSame(random, newItem(AutowireByTypeFactory.class).random);
    }

    @Test
    public void anUnsatisfiedPropertyIsSkipped()
    {
        // No Random bean is registered, so the test passes only if creation throws nothing.
        newItem(AutowireByTypeFactory.class);
    }

    @Test(expected = BeanCreationException.class)
    public void startUpRefusesAFactoryWithoutSessionFactory()
    {
        // newFactory is not called, so no sessionFactory bean exists when this factory is created.
        beans.createBean(AutowireByTypeFactory.class);
    }
}
