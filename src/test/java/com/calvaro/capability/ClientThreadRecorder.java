package com.calvaro.capability;

import com.calvaro.SRPCNetwork;
import com.calvaro.proxy.ISRPCotesiaProxy;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Stands in for a client's proxy while a test runs: keeps what the mod's packet handler hands to the
 * client thread, and runs it with clientPlayer as the client's view of serverPlayer.
 */
public final class ClientThreadRecorder implements AutoCloseable {

	private final ISRPCotesiaProxy serverProxy = SRPCNetwork.proxy;
	private final List<Runnable> tasks = new ArrayList<>();

	public ClientThreadRecorder(EntityPlayer clientPlayer, EntityPlayer serverPlayer) {
		SRPCNetwork.proxy = (ISRPCotesiaProxy) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ISRPCotesiaProxy.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "runClientThread":
				tasks.add((Runnable) args[0]);
				return null;
			case "getClientPlayer":
				return clientPlayer;
			case "getPlayer":
				if ((Integer) args[2] == serverPlayer.func_145782_y()) return clientPlayer;
			default:
				return method.invoke(serverProxy, args);
			}
		});
	}

	/** Runs the recorded tasks as the client thread would. */
	public void runTasks() {
		List<Runnable> now = new ArrayList<>(tasks);
		tasks.clear();
		now.forEach(Runnable::run);
	}

	@Override
	public void close() {
		SRPCNetwork.proxy = serverProxy;
	}
}
