/*
 * On each invoke, returns the child serializer from SetNewPinParameters and keeps no state of its
 * own.
 */
package pl.welnolia.mtauron.features.common.setNewPin;

public final class SetNewPinParametersProvider implements j7.a_2 {
    @Override
    public final Object invoke() {
        return SetNewPinParameters.getChildSerializer();
    }
}
