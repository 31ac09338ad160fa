/*
 * Adds an original function declaration and a suspend flag to the descriptor.
 */
package model.descriptor;

public interface FunctionLikeDescriptor extends FunctionsMapDescriptor {
    FunctionDeclaration getOriginal();

    boolean isSuspend();
}
