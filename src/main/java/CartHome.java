import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** Home interface of the shopping-cart session bean; _CartHome_Stub is its IIOP client side. */
public interface CartHome extends EJBHome {
    Cart create(String person) throws RemoteException, CreateException;
}
