// Stand-in for Minecraft 1.12.2 (net.minecraft.block.state.BlockStateContainer): written from the mod's calls; not the real class.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties;
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
    private final ImmutableList<IBlockState> validStates;

    public BlockStateContainer(Block blockIn, IProperty<?>... properties) {
        this.block = blockIn;
        List<IProperty<?>> props = new ArrayList<IProperty<?>>();
        for (IProperty<?> p : properties) {
            for (IProperty<?> q : props) {
                // A repeated property name throws here. Minecraft also matches each property name
                // and value name against a pattern of lower-case letters, digits and underscores,
                // which this stub does not check.
                if (q.func_177701_a().equals(p.func_177701_a())) {
                    throw new IllegalArgumentException("Duplicate property " + p.func_177701_a() + " on " + blockIn);
                }
            }
            props.add(p);
        }
        // Properties keep the order given to the constructor, so the states and toString list them
        // in that order; Minecraft sorts the properties by name.
        this.properties = ImmutableList.copyOf(props);
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
        combos.add(new HashMap<IProperty<?>, Comparable<?>>());
        for (IProperty<?> p : props) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
            for (Map<IProperty<?>, Comparable<?>> m : combos) {
                for (Comparable<?> v : p.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> n = new HashMap<IProperty<?>, Comparable<?>>(m);
                    n.put(p, v);
                    next.add(n);
                }
            }
            combos = next;
        }
        ImmutableList.Builder<IBlockState> list = ImmutableList.builder();
        for (Map<IProperty<?>, Comparable<?>> m : combos) {
            ImmutableMap.Builder<IProperty<?>, Comparable<?>> ordered = ImmutableMap.builder();
            for (IProperty<?> p : props) {
                ordered.put(p, m.get(p));
            }
            StateImplementation state = new StateImplementation(this, blockIn, ordered.build());
            this.states.put(m, state);
            list.add(state);
        }
        this.validStates = list.build();
    }

    public IBlockState func_177621_b() {
        return this.validStates.get(0);
    }

    public String toString() {
        return "BlockStateContainer{block=" + this.block + ", properties=" + this.properties + "}";
    }

    public static class StateImplementation implements IBlockState {
        private final BlockStateContainer container;
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;

        protected StateImplementation(BlockStateContainer container, Block blockIn, ImmutableMap<IProperty<?>, Comparable<?>> propertiesIn) {
            this.container = container;
            this.block = blockIn;
            this.properties = propertiesIn;
        }

        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = this.properties.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.container);
            }
            @SuppressWarnings("unchecked")
            T t = (T) value;
            return t;
        }

        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> current = this.properties.get(property);
            if (current == null) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.container);
            }
            if (current == value) {
                return this;
            }
            if (!property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + this.block + ", it is not an allowed value");
            }
            Map<IProperty<?>, Comparable<?>> key = new HashMap<IProperty<?>, Comparable<?>>(this.properties);
            key.put(property, value);
            return this.container.states.get(key);
        }

        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
            return this.properties;
        }

        public Block func_177230_c() {
            return this.block;
        }

        public Material func_185904_a() {
            return this.block.func_149688_o(this);
        }

        public boolean func_185917_h() {
            return this.block.func_149686_d(this);
        }

        public boolean func_185913_b() {
            return this.block.func_149730_j(this);
        }

        public float func_185887_b(World worldIn, BlockPos pos) {
            return this.block.func_176195_g(this, worldIn, pos);
        }

        public IBlockState func_185907_a(Rotation rot) {
            return this.block.func_185499_a(this, rot);
        }

        public EnumBlockRenderType func_185901_i() {
            return this.block.func_149645_b(this);
        }

        public boolean func_191058_s() {
            return this.func_185904_a().func_76220_a() && this.func_185917_h();
        }

        public int func_185906_d() {
            return this.block.func_149750_m(this);
        }

        public int getLightOpacity(IBlockAccess world, BlockPos pos) {
            return this.block.getLightOpacity(this, world, pos);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(this.block.getRegistryName()));
            if (!this.properties.isEmpty()) {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : this.properties.entrySet()) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    sb.append(e.getKey().func_177701_a()).append('=').append(e.getValue());
                }
                sb.append(']');
            }
            return sb.toString();
        }
    }
}
