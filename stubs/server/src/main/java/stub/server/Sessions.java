package stub.server;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Login with multi-factor steps, OTPs, and bearer tokens.
 *
 * <p>start (username = the agent's phone number) opens a login session and answers its token and the agent's MFA
 * steps (by default PASSWORD then OTP, each OTP step with its fallback channels). The steps are then passed in
 * order: validate-login checks the password, validate-otp the OTP. Whenever an OTP step becomes current, a fresh OTP
 * goes to the agent's phone through the console SMS gateway, and the answer carries a new mfaToken that names the
 * session from then on; resend-mfa-otp sends a new OTP on the same channel, fallback-mfa on a fallback channel.
 * After the last step the answer carries the access token, refresh token, expiry, user info and roles.
 *
 * <p>Every other path needs "Authorization: Bearer &lt;access token&gt;"; an unknown or expired token is a 401, which
 * makes the app's authenticator call refresh with {username, token: refresh token}. A refresh rotates both tokens;
 * an unknown refresh token is a 403 with code 1001, an expired one a 403 with code 1002 (the codes the app checks).
 */
final class Sessions {

    private static final int MAX_ATTEMPTS = 5;
    /** The backend's code for a wrong password or OTP, which the app maps to its own messages. */
    private static final int WRONG_FACTOR = 1005;

    private final StubServer server;
    /** Open logins by session token and by each mfaToken issued for them. */
    private final Map<String, Login> logins = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();

    private static final class Login {
        final Map<String, Object> agent;
        final List<Map<String, Object>> steps;
        int step;
        String otp;
        Instant otpExpiresAt;
        int attempts;
        String currentToken;
        final Instant expiresAt;

        Login(Map<String, Object> agent, List<Map<String, Object>> steps, Instant expiresAt) {
            this.agent = agent;
            this.steps = steps;
            this.expiresAt = expiresAt;
        }

        String stepName() {
            return step < steps.size() ? Json.str(steps.get(step), "name") : null;
        }
    }

    private record Grant(String userId, Instant expiresAt, String pairedToken) {
    }

    Sessions(StubServer server) {
        this.server = server;
    }

    // ---- login -------------------------------------------------------------------------------------------------

    Object start(StubServer.Call call) {
        String username = Json.need(call.json(), "username");
        Map<String, Object> agent = agentByPhone(username);
        if (agent == null) throw new ApiError(404, "No agent is registered with " + username);
        if (!"ACTIVE".equals(Json.str(agent, "status", "ACTIVE"))) {
            throw new ApiError(403, "This agent account is not active");
        }
        List<Map<String, Object>> steps = new ArrayList<>();
        List<String> names = Json.strings(agent.get("mfaSteps"));
        if (names.isEmpty()) names = List.of("PASSWORD", "OTP");
        for (String name : names) {
            List<Map<String, Object>> fallbacks = new ArrayList<>();
            if ("OTP".equals(name)) {
                for (String channel : Json.strings(agent.get("otpFallbacks"))) fallbacks.add(Json.obj("name", channel));
            }
            steps.add(Json.obj("name", name, "fallbacks", fallbacks));
        }
        long ttl = Json.lng(server.settings(), "loginSessionTtlSeconds", 900);
        Login login = new Login(agent, steps, server.now().plusSeconds(ttl));
        String token = server.secret("ses_");
        login.currentToken = token;
        logins.put(token, login);
        if ("OTP".equals(login.stepName())) sendOtp(login, "SMS");
        return Json.obj("token", token, "mfaSteps", steps);
    }

    Object validateLogin(StubServer.Call call) {
        Map<String, Object> body = call.json();
        Login login = openLogin(Json.str(body, "token"));
        if (!"PASSWORD".equals(login.stepName())) {
            throw new ApiError(400, "The next login step is " + login.stepName() + ", not PASSWORD");
        }
        if (!Json.str(login.agent, "password", "").equals(Json.str(body, "factorData", ""))) {
            failAttempt(login, "Incorrect password");
        }
        return advance(login);
    }

    Object validateOtp(StubServer.Call call) {
        Map<String, Object> body = call.json();
        Login login = openLogin(Json.str(body, "token"));
        if (!"OTP".equals(login.stepName())) {
            throw new ApiError(400, "The next login step is " + login.stepName() + ", not OTP");
        }
        if (login.otp == null || server.now().isAfter(login.otpExpiresAt)) {
            throw new ApiError(400, "The OTP has expired; ask for a new one");
        }
        if (!login.otp.equals(Json.str(body, "factorData", "").trim())) failAttempt(login, "Incorrect OTP");
        login.otp = null;
        return advance(login);
    }

    Object resendOtp(StubServer.Call call) {
        Map<String, Object> body = call.json();
        Login login = openLogin(Json.str(body, "token"));
        String type = Json.str(body, "resendFactorType", "");
        if (!"OTP".equals(login.stepName()) || !"OTP".equals(type)) {
            throw new ApiError(400, "No " + (type.isEmpty() ? "factor" : type) + " is waiting to be resent");
        }
        sendOtp(login, "SMS");
        return pending(login);
    }

    Object fallback(StubServer.Call call) {
        Map<String, Object> body = call.json();
        Login login = openLogin(Json.str(body, "token"));
        String channel = Json.str(body, "fallbackFactor", "");
        boolean offered = false;
        if ("OTP".equals(login.stepName())) {
            for (Map<String, Object> f : Json.maps(login.steps.get(login.step).get("fallbacks"))) {
                offered |= channel.equals(Json.str(f, "name"));
            }
        }
        if (!offered) throw new ApiError(400, "Fallback " + channel + " is not offered for this login");
        // A fallback opens a new token for the rest of the login, as the app keeps it apart (fallbackToken).
        String token = server.secret("mfa_");
        login.currentToken = token;
        logins.put(token, login);
        sendOtp(login, channel);
        return pending(login);
    }

    private Login openLogin(String token) {
        Login login = token == null ? null : logins.get(token);
        if (login == null || server.now().isAfter(login.expiresAt)) {
            if (token != null) logins.remove(token);
            throw new ApiError(400, "This login has expired; start again");
        }
        return login;
    }

    private void failAttempt(Login login, String message) {
        if (++login.attempts >= MAX_ATTEMPTS) {
            logins.values().removeIf(l -> l == login);
            throw new ApiError(400, message + "; too many attempts, start again");
        }
        throw new ApiError(400, message, WRONG_FACTOR);
    }

    private Object advance(Login login) {
        login.step++;
        login.attempts = 0;
        if (login.step < login.steps.size()) {
            String token = server.secret("mfa_");
            login.currentToken = token;
            logins.put(token, login);
            if ("OTP".equals(login.stepName())) sendOtp(login, "SMS");
            return pending(login);
        }
        logins.values().removeIf(l -> l == login);
        Map<String, Object> tokens = issue(Json.str(login.agent, "userId"));
        return Json.obj(
                "token", tokens.get("token"),
                "legacyToken", null,
                "userInfo", userInfo(login.agent),
                "refreshToken", tokens.get("refreshToken"),
                "expiresAt", tokens.get("expiresAt"),
                "mfaToken", "",
                "roles", Json.strings(login.agent.get("roles")));
    }

    /** A login that still has steps: no tokens yet, the mfaToken names the session. */
    private Object pending(Login login) {
        return Json.obj(
                "token", "",
                "legacyToken", null,
                "userInfo", userInfo(login.agent),
                "refreshToken", "",
                "expiresAt", "",
                "mfaToken", login.currentToken,
                "roles", Json.strings(login.agent.get("roles")));
    }

    private void sendOtp(Login login, String channel) {
        login.otp = server.otp();
        long ttl = Json.lng(server.settings(), "otpTtlSeconds", 300);
        login.otpExpiresAt = server.now().plusSeconds(ttl);
        server.sms(Json.str(login.agent, "phoneNumber"), channel,
                login.otp + " is your Bazaar Agent login code. It expires in " + ttl / 60 + " minutes.");
    }

    private static Map<String, Object> userInfo(Map<String, Object> agent) {
        return Json.obj(
                "id", Json.str(agent, "userId"),
                "fullName", Json.str(agent, "fullName", ""),
                "phoneNumber", Json.str(agent, "phoneNumber", ""),
                "nationalId", Json.str(agent, "nationalId", ""));
    }

    // ---- tokens ------------------------------------------------------------------------------------------------

    private Map<String, Object> issue(String userId) {
        Instant now = server.now();
        Instant accessExpiry = now.plusSeconds(Json.lng(server.settings(), "accessTokenTtlSeconds", 3600));
        Instant refreshExpiry = now.plusSeconds(Json.lng(server.settings(), "refreshTokenTtlSeconds", 2592000));
        String access = server.secret("at_");
        String refresh = server.secret("rt_");
        accessTokens.put(access, new Grant(userId, accessExpiry, refresh));
        refreshTokens.put(refresh, new Grant(userId, refreshExpiry, access));
        return Json.obj("token", access, "refreshToken", refresh, "expiresAt", accessExpiry.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
    }

    Object refresh(StubServer.Call call) {
        Map<String, Object> body = call.json();
        String token = Json.str(body, "token", "");
        Grant grant = refreshTokens.get(token);
        if (grant == null) throw new ApiError(403, "Refresh token not valid", 1001);
        Map<String, Object> agent = agentByUserId(grant.userId());
        String username = Json.str(body, "username", "");
        // The app names the user by the name it stored at login (userInfo.fullName, its firstName).
        boolean sameAgent = agent != null && (username.equals(grant.userId()) || username.equals(Json.str(agent, "fullName"))
                || Customers.normalPhone(username).equals(Customers.normalPhone(Json.str(agent, "phoneNumber"))));
        if (!sameAgent) throw new ApiError(403, "Refresh token not valid for " + username, 1001);
        refreshTokens.remove(token);
        accessTokens.remove(grant.pairedToken());
        if (server.now().isAfter(grant.expiresAt())) throw new ApiError(403, "Refresh token expired", 1002);
        return issue(grant.userId());
    }

    /** The agent behind a bearer token, or a 401. */
    Map<String, Object> authenticate(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            throw new ApiError(401, "Authorization: Bearer token required");
        }
        Grant grant = accessTokens.get(authorization.substring("Bearer ".length()).trim());
        if (grant == null) throw new ApiError(401, "Access token not valid");
        if (server.now().isAfter(grant.expiresAt())) throw new ApiError(401, "Access token expired");
        Map<String, Object> agent = agentByUserId(grant.userId());
        if (agent == null || !"ACTIVE".equals(Json.str(agent, "status", "ACTIVE"))) {
            throw new ApiError(401, "Agent no longer active");
        }
        return agent;
    }

    Map<String, Object> agentByPhone(String phone) {
        String wanted = Customers.normalPhone(phone);
        for (Map<String, Object> agent : server.table("agents")) {
            if (wanted.equals(Customers.normalPhone(Json.str(agent, "phoneNumber")))) return agent;
        }
        return null;
    }

    Map<String, Object> agentByUserId(String userId) {
        return Json.find(server.table("agents"), "userId", userId);
    }
}
