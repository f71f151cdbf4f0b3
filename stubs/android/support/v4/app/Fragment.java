// Android support library stand-in.
package android.support.v4.app;

public class Fragment {}
