/*
 * Stand-in for the EJB container, a host program that is not rebuilt here: it starts an ORB on
 * localhost with a CosNaming service, exports the cart home and binds it under "CartHome".
 */
import java.util.Properties;

import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Stub;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;

public class CartContainer {
    public static ORB start(int port) throws Exception {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
        props.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
        ORB orb = ORB.init(new String[0], props);
        NamingContextExt naming = NamingContextExtHelper.narrow(
            new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb).initialNamingContext());
        Stub home = (Stub) PortableRemoteObject.toStub(new CartHomeServant());
        home.connect(orb);
        naming.rebind(naming.to_name("CartHome"), home);
        return orb;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("cart.port", 1050);
        ORB orb = start(port);
        System.out.println("Cart container listening on localhost:" + port);
        orb.run();
    }
}
