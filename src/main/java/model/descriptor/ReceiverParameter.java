/*
 * Receiver parameter exposing its receiver value and a substitute operation that yields a
 * SubstitutedReceiver.
 */
package model.descriptor;

import impl.SubstitutedReceiver;
import receivers.Receiver;
import types.Substitutor;

public interface ReceiverParameter extends TypeAliasLikeDescriptor {
    SubstitutedReceiver substitute(Substitutor substitutor);

    Receiver getValue();
}
