/* Stand-in for the EJB container's home object of the cart bean: it creates and removes carts. */
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

public class CartHomeServant extends PortableRemoteObject implements CartHome {
    public CartHomeServant() throws RemoteException {
    }

    public Cart create(String person) throws RemoteException, CreateException {
        CartBean bean = new CartBean();
        // The new bean gets ejbCreate but never setSessionContext, unlike an EJB container, which
        // calls setSessionContext first.
        bean.ejbCreate(person);
        return new CartServant(bean, this);
    }

    public EJBMetaData getEJBMetaData() {
        return new CartMetaData(this);
    }

    public HomeHandle getHomeHandle() {
        return new CartHomeHandle(this);
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        handle.getEJBObject().remove();
    }

    public void remove(Object primaryKey) throws RemoveException {
        throw new RemoveException("A session object has no primary key.");
    }
}
