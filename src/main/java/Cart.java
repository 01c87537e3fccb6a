import java.rmi.RemoteException;
import java.util.Vector;

import javax.ejb.EJBObject;

/** Remote interface of the shopping-cart session bean; _Cart_Stub is its IIOP client side. */
public interface Cart extends EJBObject {
    public void addBook(String title) throws RemoteException;

    public void removeBook(String title) throws BookException, RemoteException;

    public Vector getContents() throws RemoteException;
}
