package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * UseCaseAttachState holds use case attach related state
 */
public final class UseCaseAttachState {
   /**
    * all the use cases current states
    */
   public final HashMap<String, b_2> a = new HashMap();

   // the argument is not kept
   public UseCaseAttachState(String id) {
   }

   /**
    * builds a c1_2.f_2 from the configs of all states whose b flag is set
    */
   public c1_2.f_2 a() {
      // 1. 创建一个建造类
      c1_2.f_2 sessionConfigBuilder = new c1_2.f_2();
      // 2. 构建容器,缓存名称
      ArrayList configNames = new ArrayList();
      // 3.遍历所有的状态
      for (Map.Entry entry : a.entrySet()) {
         // 拿到状态值
         b_2 useCaseState = (b_2) entry.getValue();
         // Only states with b set contribute. HashMap order is unspecified, so configs are added
         // in no fixed order.
         if (useCaseState.b) {
            sessionConfigBuilder.a(useCaseState.a);
            configNames.add((String) entry.getKey());
         }
      }

      configNames.toString();
      q.x0_2.a("UseCaseAttachState");
      // 4.返回建造类
      return sessionConfigBuilder;
   }
   /**
    * returns the configs of all states accepted by the filter
    */
   public ArrayList b(a_2 useCaseFilter) {
      //1. 创建一个容器
      ArrayList useCases = new ArrayList();
      //2. 找到所有保存了的状态
      for (Map.Entry entry : a.entrySet()) {
         //3. 如果满足条件
         if (useCaseFilter.i((b_2) entry.getValue())) {
            //4. 添加进容器
            useCases.add(((b_2) entry.getValue()).a);
         }
      }
      //5.返回容器
      return useCases;
   }


   /**
    * Clears the c flag of the given entry and removes the entry if its b flag is not set either;
    * unknown keys are ignored.
    */
   public void c(String key) {
      //1. 判断集合里面是否包含这个key
      if (!this.a.containsKey(key)) {
         //2. 如果不包含,直接return
         return;
      }
      //3. 取出状态值
      b_2 useCaseState = (b_2) this.a.get(key);
      //4. 改状态
      useCaseState.c = false;
      //5. 判断状态值
      if (!useCaseState.b) {
         //6. 如果 b 为 false,直接移除
         this.a.remove(key);
      }
   }

   /**
    * replaces the config of an existing entry, keeping its flags; unknown keys are ignored.
    */
   public void d(String keyFormatId, c1_2 useCaseConfig) {
      //1. 判断集合里面是否包含这个key
      if (!this.a.containsKey(keyFormatId)) {
         //2. 如果不包含,直接return
         return;
      }
      //3. 先创建一个状态
      UseCaseAttachState.b_2 newUseCaseState = new UseCaseAttachState.b_2(
            useCaseConfig);
      //4. 根据key取出状态值
      UseCaseAttachState.b_2 oldUseCaseState = (UseCaseAttachState.b_2) this.a
            .get(keyFormatId);
      //5. 为新的状态信息赋值旧的状态值
      newUseCaseState.b = oldUseCaseState.b;
      // Both flags are carried over, so replacing a config never changes the entry's attach state.
      newUseCaseState.c = oldUseCaseState.c;
      //6. 放回集合中
      this.a.put(keyFormatId, newUseCaseState);
   }


   /**
    * filter deciding which states b() collects
    */
   public interface a_2 {
      boolean i(b_2 useCaseState);
   }

   /**
    * Every state starts with b and c false. c() drops an entry once c is cleared while b is false.
    * An entry with b set stays.
    */
   public static final class b_2 {

      //configuration of the use case
      public final c1_2 a;
      public boolean b = false;
      public boolean c = false;

      public b_2(c1_2 useCaseConfig) {
         this.a = useCaseConfig;
      }
   }

}
