/*
 * Starts CartContainer once on a free port, looks up the home through CartClient.lookupHome and
 * checks that IIOP stubs come back; each test then drives a new cart of its own through those
 * stubs, covering creation, book order, removal, handles, home identity, metadata and primary
 * keys.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;

/** Each job of the stubs, against the container stand-in, through the naming service. */
class CartTest {
    /**
     * Shared by all tests; set once in start before any test runs.
     */
    static CartHome home;

    @BeforeAll
    static void start() throws Exception {
        int port;
        // Opening port 0 asks the system for a free port, which is read and released before
        // CartContainer binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ORB orb = CartContainer.start(port);
        home = CartClient.lookupHome(orb, "localhost", port);
        assertInstanceOf(_CartHome_Stub.class, home);
    }

    @Test
    void createOpensCartForAPersonOnly() throws Exception {
        assertInstanceOf(_Cart_Stub.class, home.create("Ann"));
        assertThrows(CreateException.class, () -> home.create(null));
    }

    @Test
    void addedBooksAreReadBackInOrder() throws Exception {
        Cart cart = home.create("Ann");
        cart.addBook("Dune");
        cart.addBook("Emma");
        assertEquals(List.of("Dune", "Emma"), cart.getContents());
    }

    @Test
    void removeBookTakesOnlyABookInTheCart() throws Exception {
        Cart cart = home.create("Ann");
        cart.addBook("Dune");
        cart.addBook("Emma");
        cart.removeBook("Dune");
        assertEquals(List.of("Emma"), cart.getContents());
        BookException e = assertThrows(BookException.class, () -> cart.removeBook("Dune"));
        assertEquals("Dune not in cart.", e.getMessage());
    }

    @Test
    void removedCartAnswersNoMore() throws Exception {
        Cart cart = home.create("Ann");
        cart.remove();
        // After remove the servant is unexported, so a call through the old stub gets
        // NoSuchObjectException.
        assertThrows(NoSuchObjectException.class, cart::getContents);
        Cart other = home.create("Bob");
        // Removing through the home takes the same path: the handle leads back to the cart, whose
        // own remove runs.
        home.remove(other.getHandle());
        assertThrows(NoSuchObjectException.class, () -> other.addBook("Dune"));
    }

    @Test
    void handlesLeadBackToCartAndHome() throws Exception {
        Cart cart = home.create("Ann");
        assertTrue(cart.isIdentical(cart.getHandle().getEJBObject()));
        assertEquals(home, home.getHomeHandle().getEJBHome());
    }

    @Test
    void cartKnowsItsHomeAndItself() throws Exception {
        Cart cart = home.create("Ann");
        assertInstanceOf(_CartHome_Stub.class, cart.getEJBHome());
        assertEquals(home, cart.getEJBHome());
        assertTrue(cart.isIdentical(cart));
        // A second cart for the same person is a separate object, so identity follows each create
        // call, not the person.
        assertFalse(cart.isIdentical(home.create("Ann")));
    }

    @Test
    void metaDataDescribesAStatefulSessionBean() throws Exception {
        EJBMetaData data = home.getEJBMetaData();
        assertEquals(home, data.getEJBHome());
        assertEquals(CartHome.class, data.getHomeInterfaceClass());
        assertEquals(Cart.class, data.getRemoteInterfaceClass());
        assertTrue(data.isSession());
        assertFalse(data.isStatelessSession());
    }

    @Test
    void sessionObjectHasNoPrimaryKey() throws Exception {
        // The servant's getPrimaryKey throws RemoteException and the home's remove by key throws
        // RemoveException, whatever key is given.
        assertThrows(RemoteException.class, home.create("Ann")::getPrimaryKey);
        assertThrows(RemoveException.class, () -> home.remove("Ann"));
    }
}
