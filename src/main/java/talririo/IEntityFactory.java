/*
 * Declares one operation that creates an entity object for a given entity name, mode and id.
 */
package talririo;

import java.io.Serializable;

import org.hibernate.EntityMode;

public interface IEntityFactory
{
    Object newInstance(String entityName, EntityMode entityMode, Serializable id);
}
