// Stand-in for the com.apofiss.engine engine, which is not rebuilt: a sprite as big as its
// texture region, with the blend function it is given.
package com.apofiss.engine.d.f;

public class b extends a {
	public final com.apofiss.engine.f.c.a.b region;
	public int blendSource, blendDestination;

	public b(float pX, float pY, com.apofiss.engine.f.c.a.b pRegion) {
		super(pX, pY, pRegion.b(), pRegion.c());
		region = pRegion;
	}

	public void a(int pSource, int pDestination) {
		blendSource = pSource;
		blendDestination = pDestination;
	}
}
