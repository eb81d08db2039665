// Stand-in for Forge 1.12.2 (net.minecraftforge.client.model.MultiModelState): written from the mod's calls; not the real class.
package net.minecraftforge.client.model;

import com.google.common.collect.ImmutableList;
import net.minecraftforge.common.model.IModelState;
import org.apache.commons.lang3.tuple.Pair;

public final class MultiModelState implements IModelState {
    private final ImmutableList<Pair<IModel, IModelState>> states;

    public MultiModelState(ImmutableList<Pair<IModel, IModelState>> states) { this.states = states; }
}
