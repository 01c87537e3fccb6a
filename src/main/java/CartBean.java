/*
 * Keeps one person's book titles in a Vector in the order added; ejbCreate must run first, as it
 * builds the Vector the book methods use, and the lifecycle callbacks do nothing.
 */
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/** The shopping-cart session bean: the books one person has put in the cart, in the order added. */
public class CartBean implements SessionBean {
    private Vector contents;

    public void ejbCreate(String person) throws CreateException {
        if (person == null)
            throw new CreateException("Null person not allowed.");
        contents = new Vector();
    }

    public void addBook(String title) {
        contents.addElement(title);
    }

    public void removeBook(String title) throws BookException {
        // Only the first equal title goes, so a title added twice needs two calls; an absent title
        // gives BookException.
        if (!contents.removeElement(title))
            throw new BookException(title + " not in cart.");
    }

    public Vector getContents() {
        return contents;
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
