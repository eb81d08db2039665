/*
 * Infected variant of the vanilla workbench that only parasite players can use. A server-side
 * right-click by a parasite opens the nested interaction object, and that object builds the nested
 * container; any other player takes 4 damage on the server instead. While the screen is open, the
 * container keeps checking that the block is still the infected table and that the player is close
 * enough.
 */
package com.calvaro.block;

import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.BlockWorkbench;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockInfCraftingTable extends BlockWorkbench implements IInfectedBlock
{
	/**
	 * The name gives both the registry name calvaro:<name> and the translation key calvaro.<name>,
	 * so a name of "x" registers calvaro:x with key calvaro.x.
	 */
	public BlockInfCraftingTable(String name)
	{
		super();
		setRegistryName("calvaro", name);
		func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
		setHarvestLevel("axe", 0);
		func_149663_c("calvaro." + name);
		func_149711_c(2.5F);
		func_149672_a(SoundType.field_185848_a);
	}

	public ITextComponent getDisplayName()
	{
		return new TextComponentTranslation(this.func_149739_a() + ".name");
	}

	@Override
	@ParametersAreNonnullByDefault
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Only the server opens the GUI and counts the stat, and the client's screen follows from
		// that; on the client this method only returns true.
		if (!worldIn.field_72995_K && ParasiteInteractions.isParasite(playerIn))
		{
			playerIn.func_180468_a(new InterfaceInfCraftingTable(worldIn, pos));
			playerIn.func_71029_a(StatList.field_188062_ab);
		}
		else
		{
			if (!worldIn.field_72995_K)
			{
				playerIn.func_70097_a(DamageSource.field_76366_f, 4);
			}
		}
		// True on both sides and for every player, so the click is used up even when it only deals
		// damage.
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT) 
	@ParametersAreNonnullByDefault
	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced)
	{
		super.func_190948_a(stack, world, tooltip, advanced);
		// The extra translated line is added after whatever lines the superclass has already put
		// in.
		tooltip.add(I18n.func_135052_a("tooltip.calvaro.craftingtable1", new Object[0]));
	}

	/**
	 * Keeps its own copy of the world and position to pass to the container, and titles the screen
	 * with the infected table's translated name.
	 */
	public static class InterfaceInfCraftingTable extends BlockWorkbench.InterfaceCraftingTable
	{
		private final World world;
		private final BlockPos position;

		public InterfaceInfCraftingTable(World worldIn, BlockPos pos)
		{
			super(worldIn, pos);
			this.world = worldIn;
			this.position = pos;
		}

		@Nonnull
		public ITextComponent func_145748_c_()
		{
			return new TextComponentTranslation(SRPCBlocks.INF_CRAFTING_TABLE.func_149739_a() + ".name");
		}

		@Nonnull
		@ParametersAreNonnullByDefault
		public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
		{
			return new ContainerInfWorkbench(playerInventory, this.world, this.position);
		}
	}

	public static class ContainerInfWorkbench extends ContainerWorkbench
	{
		private final World world;
		private final BlockPos pos;

		public ContainerInfWorkbench(InventoryPlayer playerInventory, World worldIn, BlockPos posIn)
		{
			super(playerInventory, worldIn, posIn);
			this.world = worldIn;
			this.pos = posIn;
		}

		/**
		 * Determines whether supplied player can use this container
		 */
		public boolean func_75145_c(@Nonnull EntityPlayer playerIn)
		{
			// The vanilla workbench container accepts only the vanilla crafting table block, so
			// this override checks for the infected table instead; without it the screen would
			// close as soon as it opened.
			if (this.world.func_180495_p(this.pos).func_177230_c() != SRPCBlocks.INF_CRAFTING_TABLE)
			{
				return false;
			}
			else
			{
				// Squared distance from the block centre, so the limit is 8 blocks: a player 8
				// blocks away gives 64 and passes, while one 8.1 blocks away gives 65.61 and
				// fails.
				return playerIn.func_70092_e((double)this.pos.func_177958_n() + 0.5D, (double)this.pos.func_177956_o() + 0.5D, (double)this.pos.func_177952_p() + 0.5D) <= 64.0D;
			}
		}

	}
}
