package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.annotation.TypeMarker;
import app.annotation.TypeQualifier;
import app.bytes.ByteArrayReader;
import app.bytes.UnsignedCompare;
import checker.annotations.Check;
import checker.annotations.EnsuredQualifier;
import checker.annotations.NamedType;
import checker.annotations.NullnessQualifier;
import checker.annotations.UseTypeMarker;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.MonotonicQualifier;
import org.checkerframework.framework.qual.SubtypeOf;
import org.junit.Test;

public class PlainHelpersTest {

    @Test
    public void byteReaderReadsInOrderAndFailsPastTheEnd() {
        ByteArrayReader reader = new ByteArrayReader((byte) 1, (byte) -2);
        assertEquals(1, reader.readByte());
        assertEquals(-2, reader.readByte());
        assertThrows(ArrayIndexOutOfBoundsException.class, reader::readByte);
    }

    @Test
    public void unsignedCompareTreatsNegativesAsLarge() {
        assertEquals(1, UnsignedCompare.compareUnsignedInt(-1, 1));
        assertEquals(-1, UnsignedCompare.compareUnsignedInt(1, -1));
        assertEquals(0, UnsignedCompare.compareUnsignedInt(-5, -5));
        assertEquals(1, UnsignedCompare.compareUnsignedShort((short) -1, (short) 1));
        assertEquals(-1, UnsignedCompare.compareUnsignedShort((short) 2, (short) 0x8000));
        assertEquals(0, UnsignedCompare.compareUnsignedShort((short) 3, (short) 3));
    }

    @Test
    public void qualifierHierarchyIsReadableAtRuntime() {
        assertArrayEquals(new Class<?>[] {NullnessQualifier.class}, NamedType.class.getAnnotation(SubtypeOf.class).value());
        assertArrayEquals(new Class<?>[] {UseTypeMarker.class}, EnsuredQualifier.class.getAnnotation(SubtypeOf.class).value());
        assertEquals(EnsuredQualifier.class, UseTypeMarker.class.getAnnotation(MonotonicQualifier.class).value());
        assertArrayEquals(new Class<?>[] {TypeQualifier.class}, TypeMarker.class.getAnnotation(SubtypeOf.class).value());
        assertEquals(1, TypeQualifier.class.getAnnotationsByType(DefaultQualifierInHierarchy.class).length);
        assertEquals(Check.Checks.class, Check.class.getAnnotation(java.lang.annotation.Repeatable.class).value());
    }
}
