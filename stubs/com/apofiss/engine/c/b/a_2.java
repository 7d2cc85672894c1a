// Stand-in for the com.apofiss.engine engine, which is not rebuilt: the frame handler that a scene
// runs once a frame.
package com.apofiss.engine.c.b;

public interface a_2 {
	void a(float pSecondsElapsed);
}
