package standin.backend;

import org.junit.rules.ExternalResource;

/** The stand-in backend for each test of a class: started before the test, stopped after it. */
public class BackendServerRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        BackendServer.start();
    }

    @Override
    protected void after() {
        BackendServer.stop();
    }
}
