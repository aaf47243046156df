// walk's runner for one test method: java WalkOne.java CLASS METHOD (JUnit 4 on the class path).
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;

public class WalkOne {
    public static void main(String[] args) throws Exception {
        JUnitCore core = new JUnitCore();
        core.addListener(new TextListener(System.out));
        boolean ok = core.run(Request.method(Class.forName(args[0]), args[1])).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }
}
