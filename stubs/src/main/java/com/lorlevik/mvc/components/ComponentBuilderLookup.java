// Stand-in for Windchill's MVC dispatcher choosing a component's builder: by @ComponentBuilder id and @TypeBased type among the builder beans of the MVC context, then through the registered ComponentBuilderResolvers.
package com.lorlevik.mvc.components;

import java.util.Arrays;

import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.beans.factory.ListableBeanFactory;

/**
 * Among the beans of the context (and its ancestors) whose class carries the component id in its own or an inherited
 * {@link ComponentBuilder}, a {@link TypeBased} builder whose type the context object is an instance of wins over one
 * of no type, and an {@link OverrideComponentBuilder} wins over the host's own builder of the same id and type. If
 * none fits, the context's {@link ComponentBuilderResolver} beans are asked in turn.
 */
public class ComponentBuilderLookup implements ComponentBuilderResolver {

	private final ListableBeanFactory context;

	public ComponentBuilderLookup(ListableBeanFactory context) {
		this.context = context;
	}

	public ComponentConfigBuilder resolveConfigBuilder(String componentId, ComponentParams params) {
		Object builder = findBuilder(componentId, params);
		if (builder instanceof ComponentConfigBuilder) {
			return (ComponentConfigBuilder) builder;
		}
		for (ComponentBuilderResolver resolver : resolvers()) {
			ComponentConfigBuilder result = resolver.resolveConfigBuilder(componentId, params);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	public ComponentDataBuilder resolveDataBuilder(String componentId, ComponentParams params) {
		Object builder = findBuilder(componentId, params);
		if (builder instanceof ComponentDataBuilder) {
			return (ComponentDataBuilder) builder;
		}
		for (ComponentBuilderResolver resolver : resolvers()) {
			ComponentDataBuilder result = resolver.resolveDataBuilder(componentId, params);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	private Iterable<ComponentBuilderResolver> resolvers() {
		return BeanFactoryUtils.beansOfTypeIncludingAncestors(context, ComponentBuilderResolver.class).values();
	}

	private Object findBuilder(String componentId, ComponentParams params) {
		String found = null;
		int foundRank = -1;
		for (String name : BeanFactoryUtils.beanNamesIncludingAncestors(context)) {
			Class<?> type = context.getType(name);
			if (type == null || !Arrays.asList(componentIds(type)).contains(componentId)) {
				continue;
			}
			TypeBased typeBased = type.getAnnotation(TypeBased.class);
			if (typeBased != null && !isInstance(params.getContextObject(), typeBased.value())) {
				continue;
			}
			int rank = (typeBased == null ? 0 : 2) + (type.isAnnotationPresent(OverrideComponentBuilder.class) ? 1 : 0);
			if (rank > foundRank) {
				found = name;
				foundRank = rank;
			}
		}
		return found == null ? null : context.getBean(found);
	}

	/** The ids of the class's own @ComponentBuilder, else of the nearest superclass that has one. */
	private static String[] componentIds(Class<?> type) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			ComponentBuilder builder = c.getAnnotation(ComponentBuilder.class);
			if (builder != null) {
				return builder.value();
			}
		}
		return new String[0];
	}

	private static boolean isInstance(Object object, String[] typeNames) {
		for (String typeName : typeNames) {
			try {
				if (Class.forName(typeName).isInstance(object)) {
					return true;
				}
			} catch (ClassNotFoundException e) {
				// no object is of a type the server does not know
			}
		}
		return false;
	}
}
