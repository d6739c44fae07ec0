package b4a.tillekesoft.samsungtv;

/**
 * Can be thrown when connection was denied by the tv
 */
public class ConnectionDeniedException extends Exception {

}
