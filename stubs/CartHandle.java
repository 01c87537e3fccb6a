/* Stand-in for the EJB container's handle of one cart: it leads back to that cart. */
import javax.ejb.EJBObject;
import javax.ejb.Handle;

public class CartHandle implements Handle {
    private final EJBObject cart;

    CartHandle(EJBObject cart) {
        this.cart = cart;
    }

    public EJBObject getEJBObject() {
        return cart;
    }
}
