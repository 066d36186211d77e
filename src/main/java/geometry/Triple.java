package geometry;

import com.google.common.collect.ImmutableList;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 泛型三元组容器类，用于存储三个类型相同的元素
 * 
 * 这个类封装了三个相同类型的元素，提供了类型安全的数据容器
 * 使用ImmutableList确保数据不可变，提高了数据安全性
 *
 * @param <T> 元素类型，可以是任何类型
 */
public class Triple<T> {

    /**
     * 内部存储的不可变列表，用于安全地保存三个同类型元素
     * 
     * 使用ImmutableList确保了数据的不可变性，防止意外修改
     * 提供了类型安全的数据存储机制
     */
    public final ImmutableList<T> items;
    
    /**
     * 三元组构造函数
     * 
     * @param first 第一个元素，不能为null
     * @param second 第二个元素，不能为null
     * @param third 第三个元素，不能为null
     */
    public Triple(
            @NonNull T first,
            @NonNull T second,
            @NonNull T third) {
        // 使用ImmutableList.of创建不可变列表，确保数据安全性和不可变性
        items = ImmutableList.of(first, second, third);
    }

    /**
     * 获取三元组中包含的所有项
     *
     * @return 包含三个元素的不可变列表
     */
    public @NonNull List<T> getItems() {
        // Hands back the same list held in items, not a new one, in constructor order: first,
        // second, third.
        return items;
    }
}
