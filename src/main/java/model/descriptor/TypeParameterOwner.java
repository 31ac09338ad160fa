/*
 * Narrows the inherited getVariance result to a variance over TypeParameterOwner subtypes.
 */
package model.descriptor;

public interface TypeParameterOwner extends FunctionsMapDescriptor {
    @Override
    FunctionsMapDescriptor.Variance<? extends TypeParameterOwner> getVariance();
}
