// Stand-in for an outside library that App.onCreate starts through the minified call kz.a_2.a(...);
// which library it is cannot be told from the code, so this stand-in only takes the call.
package kz;

public final class a_2 {

    private a_2() {
    }

    public static void a(android.app.Application application) {
    }
}
