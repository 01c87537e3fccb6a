/* Stand-in for the EJB container's handle of the cart home: it leads back to the home. */
import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;

public class CartHomeHandle implements HomeHandle {
    private final EJBHome home;

    CartHomeHandle(EJBHome home) {
        this.home = home;
    }

    public EJBHome getEJBHome() {
        return home;
    }
}
