/*
 * Occupies heap by writing count*1000*1024 'a' bytes into a ByteArrayOutputStream, with count
 * taken from the first argument.
 */
package com.talviza.util;

import java.io.ByteArrayOutputStream;

/**
 * 此程序用于占用一定大小的内存
 */
public class CocupyMemory {
	public static void main(String[] args){
		int count=Integer.parseInt(args[0]);
		CocupyMemory cm=new CocupyMemory();
		cm.memory(count);
	}
	
	public void memory(int count){
		// Widening to long first keeps the product from overflowing int, e.g. 3000 gives
		// 3072000000.
		long byteCount=(long)count*1000*1024;
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		for(long i=0;i<byteCount;i++){
			baos.write('a');
		}
	}
}
