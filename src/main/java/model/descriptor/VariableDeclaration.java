/*
 * Variable with const, lateinit and var flags plus its compile-time value.
 */
package model.descriptor;

import constants.CompileTimeValue;

public interface VariableDeclaration extends SuspendableDescriptor {
    boolean isConst();

    CompileTimeValue<?> getCompileTimeValue();

    boolean isLateInit();

    boolean isVar();
}
