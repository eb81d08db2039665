package com.calvaro.init;

import java.util.Collection;
import java.util.ListIterator;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.spongepowered.asm.mixin.injection.InjectionPoint;
import org.spongepowered.asm.mixin.injection.struct.InjectionPointData;

/**
 * Injection point that picks instructions by opcode, INSTANCEOF unless @At gives another. With
 * an ordinal only that occurrence is picked, counting from 0; without one, every occurrence is.
 */
@InjectionPoint.AtCode("OPCODE")
public class OpCodeInsnPoint extends InjectionPoint {
    private final int opCode;
    private final int ordinal;

    public OpCodeInsnPoint(InjectionPointData data) {
        super(data);
        this.opCode = data.getOpcode(Opcodes.INSTANCEOF);
        this.ordinal = data.getOrdinal();
    }

    @Override
    public boolean find(String desc, InsnList insns, Collection<AbstractInsnNode> nodes) {
        boolean found = false;
        int count = 0;
        ListIterator<AbstractInsnNode> iter = insns.iterator();
        while (iter.hasNext()) {
            AbstractInsnNode insn = iter.next();
            if (insn.getOpcode() != this.opCode)
                continue;
            if (this.ordinal == -1 || this.ordinal == count) {
                nodes.add(insn);
                found = true;
            }
            count++;
        }
        return found;
    }
}
