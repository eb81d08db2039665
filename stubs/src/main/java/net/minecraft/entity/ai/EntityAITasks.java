// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityAITasks): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class EntityAITasks {
    public final Set<EntityAITasks.EntityAITaskEntry> field_75782_a = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();
    private final Set<EntityAITasks.EntityAITaskEntry> executing = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();

    public void func_75776_a(int priority, EntityAIBase task) {
        this.field_75782_a.add(new EntityAITasks.EntityAITaskEntry(priority, task));
    }

    public void func_85156_a(EntityAIBase task) {
        for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(this.field_75782_a)) {
            if (entry.field_75733_a == task) {
                if (entry.using) {
                    entry.using = false;
                    entry.field_75733_a.func_75251_c();
                    this.executing.remove(entry);
                }
                this.field_75782_a.remove(entry);
            }
        }
    }

    /** Runs one AI tick: stops tasks that may not continue, starts runnable ones, updates the running ones. */
    public void onUpdateTasks() {
        // Every call rescans all tasks here; the game runs this full start-and-stop pass only
        // every third call, and in between it only stops running tasks that may not continue.
        for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(this.field_75782_a)) {
            if (entry.using) {
                if (!this.canUse(entry) || !entry.field_75733_a.func_75253_b()) {
                    entry.using = false;
                    entry.field_75733_a.func_75251_c();
                    this.executing.remove(entry);
                }
            } else if (this.canUse(entry) && entry.field_75733_a.func_75250_a()) {
                entry.using = true;
                entry.field_75733_a.func_75249_e();
                this.executing.add(entry);
            }
        }
        for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(this.executing)) {
            entry.field_75733_a.func_75246_d();
        }
    }

    private boolean canUse(EntityAITasks.EntityAITaskEntry entry) {
        for (EntityAITasks.EntityAITaskEntry other : this.field_75782_a) {
            if (other == entry || !this.executing.contains(other)) continue;
            if (entry.field_75731_b >= other.field_75731_b) {
                if ((entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0) return false;
            } else if (!other.field_75733_a.func_75252_g()) {
                return false;
            }
        }
        return true;
    }

    public class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;
        boolean using;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }
    }
}
