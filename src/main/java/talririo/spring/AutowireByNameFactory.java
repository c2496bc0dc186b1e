/*
 * Makes the inherited entity factory autowire properties on each entity it creates, matching beans
 * by property name.
 */
package talririo.spring;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

public class AutowireByNameFactory extends AutowireFactory
{
    protected int autowireMode()
    {
        return AutowireCapableBeanFactory.AUTOWIRE_BY_NAME;
    }
}
