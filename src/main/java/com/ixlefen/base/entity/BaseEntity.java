/*
 * Gives entities two copy methods: clone returns a shallow field-by-field copy through
 * Object.clone, and deepClone writes the object with Java serialization into an in-memory byte
 * array and reads a new object graph back from it.
 */
package com.ixlefen.base.entity;

import com.ixlefen.base.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class BaseEntity implements Cloneable {
	@Override
	public BaseEntity clone() throws CloneNotSupportedException {
		return (BaseEntity) super.clone();
	}

	// deep copy through serialization
	public BaseEntity deepClone() throws IOException, ClassNotFoundException {
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// writeObject throws NotSerializableException unless the runtime class and everything
			// it references are serializable.
			oos = new ObjectOutputStream(bos);
			// serialize and pass the object
			oos.writeObject(this);
			ByteArrayInputStream bin = new ByteArrayInputStream(
					bos.toByteArray());
			ois = new ObjectInputStream(bin);
			// return the new object
			return (BaseEntity) ois.readObject();
		} finally {
			FileUtils.closeStream(oos);
			FileUtils.closeStream(ois);
		}
	}
}
