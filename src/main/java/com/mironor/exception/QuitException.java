/*
 * Unchecked exception that carries only a message and is visible only inside its package.
 */
package com.mironor.exception;

/**
 * @异常类
 */
final class QuitException extends RuntimeException {
    public QuitException(String message) {
        super(message);
    }
}
