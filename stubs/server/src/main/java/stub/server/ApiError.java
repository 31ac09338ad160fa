package stub.server;

/**
 * A refused request: the HTTP status and the error body the app's ErrorResponse reads
 * ({"message", "errors", "code"}). code is the backend's own error number where the app checks one
 * (1001/1002 on a refresh token, 1005 on a wrong password or OTP), else the HTTP status.
 */
final class ApiError extends RuntimeException {

    final int status;
    final int code;

    ApiError(int status, String message) {
        this(status, message, status);
    }

    ApiError(int status, String message, int code) {
        super(message);
        this.status = status;
        this.code = code;
    }
}
