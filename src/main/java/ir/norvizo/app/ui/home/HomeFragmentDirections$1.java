/*
 * Empty type whose only use here is as the second constructor parameter of HomeToSearch.
 */
package ir.norvizo.app.ui.home;

public class HomeFragmentDirections$1 {
}
