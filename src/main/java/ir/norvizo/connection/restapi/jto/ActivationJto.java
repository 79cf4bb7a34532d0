/*
 * Plain public-field holders for the activation exchanges, grouped as nested static classes:
 * Captcha, AutoCaptcha, Register, AutoRegister, Verify and Forget, each carrying a token except
 * the empty Forget.
 */
package ir.norvizo.connection.restapi.jto;

public class ActivationJto {

    public static class Captcha {
        public String token;
        public String captchaImage;
        public long requestId;
    }

    public static class AutoCaptcha {
        public String token;
        public String captcha;
    }

    public static class Register {
        public String token;
    }

    public static class AutoRegister {
        public String token;
    }

    public static class Verify {
        public String token;
        public String email;
        public String firstName;
        public String lastName;
    }

    public static class Forget {
    }
}
