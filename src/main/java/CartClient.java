import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * Example client: looks up the cart home through the naming service (cart.host and cart.port,
 * localhost:1050 by default), opens a cart for the person given, adds the books given, prints the
 * contents, removes the first book, tries to remove it again and removes the cart.
 */
public class CartClient {
    public static CartHome lookupHome(ORB orb, String host, int port) throws Exception {
        NamingContextExt naming = NamingContextExtHelper.narrow(
            orb.string_to_object("corbaloc:iiop:" + host + ":" + port + "/NameService"));
        return (CartHome) PortableRemoteObject.narrow(naming.resolve_str("CartHome"), CartHome.class);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.out.println("usage: CartClient person book...");
            return;
        }
        ORB orb = ORB.init(new String[0], null);
        CartHome home = lookupHome(orb, System.getProperty("cart.host", "localhost"),
            Integer.getInteger("cart.port", 1050));
        Cart cart = home.create(args[0]);
        for (int i = 1; i < args.length; i++)
            cart.addBook(args[i]);
        System.out.println("Contents: " + cart.getContents());
        cart.removeBook(args[1]);
        System.out.println("Removed " + args[1] + "; contents: " + cart.getContents());
        try {
            cart.removeBook(args[1]);
        } catch (BookException e) {
            System.out.println("BookException: " + e.getMessage());
        }
        cart.remove();
        orb.shutdown(true);
    }
}
