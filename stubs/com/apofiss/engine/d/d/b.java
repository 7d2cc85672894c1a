// Stand-in for the com.apofiss.engine engine, which is not rebuilt: the scene, an entity holding
// its layers, which runs the registered frame handlers when the host ticks it.
package com.apofiss.engine.d.d;

import java.util.ArrayList;

public class b extends com.apofiss.engine.d.a {
	private final ArrayList<com.apofiss.engine.c.b.a_2> handlers = new ArrayList<com.apofiss.engine.c.b.a_2>();

	public b(int pLayerCount) {
		super(0, 0);
		for(int i = 0; i < pLayerCount; i++)
			b(new com.apofiss.engine.d.a(0, 0));
	}

	public com.apofiss.engine.d.a a(int pLayer) {
		return children.get(pLayer);
	}

	public int l() {
		return children.size();
	}

	public void a(com.apofiss.engine.c.b.a_2 pHandler) {
		handlers.add(pHandler);
	}

	public void a(float pSecondsElapsed) {
		for(com.apofiss.engine.c.b.a_2 handler : handlers)
			handler.a(pSecondsElapsed);
	}
}
