/** Thrown by Cart.removeBook; it travels by value under the repository id IDL:BookEx:1.0. */
public class BookException extends Exception {
    public BookException(String message) {
        super(message);
    }
}
