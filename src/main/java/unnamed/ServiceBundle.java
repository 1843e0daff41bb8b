/*
 * Holds a ServiceConfig and a ServiceClient together in final fields.
 */
package unnamed;

public final class ServiceBundle {
   public final ServiceConfig primary;
   public final ServiceClient secondary;

   public ServiceBundle(ServiceConfig prim, ServiceClient aux) {
      this.primary = prim;
      this.secondary = aux;
   }
}
