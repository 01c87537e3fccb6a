/* Stand-in for the EJB container's metadata of the cart bean: a stateful session bean. */
import java.io.Serializable;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

public class CartMetaData implements EJBMetaData, Serializable {
    private final EJBHome home;

    CartMetaData(EJBHome home) {
        this.home = home;
    }

    public EJBHome getEJBHome() {
        return home;
    }

    public Class getHomeInterfaceClass() {
        return CartHome.class;
    }

    public Class getRemoteInterfaceClass() {
        return Cart.class;
    }

    public Class getPrimaryKeyClass() {
        throw new EJBException("A session bean has no primary key.");
    }

    public boolean isSession() {
        return true;
    }

    public boolean isStatelessSession() {
        return false;
    }
}
