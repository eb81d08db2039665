/*
 * Tests an injection point that picks instructions out of a method body by opcode, using a fixed
 * list of three ALOAD, INSTANCEOF, POP triples that the static block builds once. The find helper
 * wraps an ordinal in injection point data, runs the point over that list and returns what it
 * collected. With no ordinal every INSTANCEOF node comes back in list order, and with an ordinal
 * only the match at that index comes back.
 */
package com.calvaro.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.spongepowered.asm.mixin.injection.struct.InjectionPointData;

class OpCodeInsnPointTest {

	private static final InsnList INSNS = new InsnList();
	/**
	 * Holds only the INSTANCEOF nodes, in list order, so index 1 is the second one, the check
	 * against "b/B", and the tests can compare node identity.
	 */
	private static final List<AbstractInsnNode> INSTANCEOFS = new ArrayList<>();

	static {
		for (String type : new String[] {"a/A", "b/B", "c/C"}) {
			TypeInsnNode node = new TypeInsnNode(Opcodes.INSTANCEOF, type);
			INSNS.add(new InsnNode(Opcodes.ALOAD));
			INSNS.add(node);
			INSNS.add(new InsnNode(Opcodes.POP));
			INSTANCEOFS.add(node);
		}
	}

	private static List<AbstractInsnNode> find(int ordinal) {
		// The ordinal goes in the sixth argument; -1 is the value the tests use to mean no ordinal
		// filter.
		InjectionPointData data = new InjectionPointData(null, "calvaro:OPCODE", Collections.emptyList(), null, null, ordinal, -1, null, 0);
		List<AbstractInsnNode> found = new ArrayList<>();
		new OpCodeInsnPoint(data).find("()V", INSNS, found);
		return found;
	}

	@Test
	void findsEveryInstanceofWithoutOrdinal() {
		assertEquals(INSTANCEOFS, find(-1));
	}

	@Test
	void findsOnlyTheInstanceofAtTheOrdinal() {
		List<AbstractInsnNode> found = find(1);
		assertEquals(1, found.size());
		assertSame(INSTANCEOFS.get(1), found.get(0));
		// Ordinal 5 is past the three matches in the list, so find reports that nothing was found.
		assertFalse(new OpCodeInsnPoint(new InjectionPointData(null, "calvaro:OPCODE", Collections.emptyList(), null, null, 5, -1, null, 0)).find("()V", INSNS, new ArrayList<>()));
	}
}
