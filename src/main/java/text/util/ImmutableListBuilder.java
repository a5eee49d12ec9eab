package text.util;


import java.util.Arrays;

public class ImmutableListBuilder extends ImmutableCollectionBuilder {
    public Object[] contents = new Object[4];
    public int size = 0;
    public boolean sharedArray;

    public ImmutableListBuilder() {
    }

    public final ImmutableListBuilder add(Object obj) {
        obj.getClass();
        int i = this.size + 1;
        Object[] objArr = this.contents;
        int length = objArr.length;
        if (length < i) {
            int length2 = objArr.length;
            int i2 = length2 + (length2 >> 1) + 1;
            if (i2 < i) {
                int i3 = i - 1;
                int highestOneBit = Integer.highestOneBit(i3);
                i = highestOneBit + highestOneBit;
                if (i < i3) {
                    i = Integer.MAX_VALUE;
                }
            } else {
                i = i2;
            }
            this.contents = Arrays.copyOf(objArr, i);
            this.sharedArray = false;
        } else if (this.sharedArray) {
            this.contents = (Object[]) objArr.clone();
            this.sharedArray = false;
        }
        Object[] objArr2 = this.contents;
        int i4 = this.size;
        this.size = i4 + 1;
        objArr2[i4] = obj;
        return this;
    }
}
