/* Stand-in for the EJB container's object for one cart: it hands the calls on to its CartBean. */
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;

public class CartServant extends PortableRemoteObject implements Cart {
    private final CartBean bean;
    private final CartHome home;

    CartServant(CartBean bean, CartHome home) throws RemoteException {
        this.bean = bean;
        this.home = home;
    }

    public void addBook(String title) {
        bean.addBook(title);
    }

    public void removeBook(String title) throws BookException {
        bean.removeBook(title);
    }

    public Vector getContents() {
        return bean.getContents();
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Handle getHandle() {
        return new CartHandle(this);
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session object has no primary key.");
    }

    public boolean isIdentical(EJBObject other) throws RemoteException {
        return PortableRemoteObject.toStub(this).equals(other);
    }

    public void remove() throws NoSuchObjectException {
        bean.ejbRemove();
        PortableRemoteObject.unexportObject(this);
    }
}
