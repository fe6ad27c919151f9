/*
 * Runs the body of BaseFragment.onCreateView as an AspectJ around-closure. The state array carries
 * the fragment, inflater, container, saved state and join point, and run repeats the inflate, bind
 * and createView sequence, then returns the inflated root view.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseFragment$AjcClosure1 extends AroundClosure {
   public BaseFragment$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BaseFragment fragment = (BaseFragment)state[0];
      LayoutInflater inflater = (LayoutInflater)state[1];
      ViewGroup container = (ViewGroup)state[2];
      Bundle savedInstanceState = (Bundle)state[3];
      JoinPoint point = (JoinPoint)state[4];
      // Order matters here: rootView must exist before ButterKnife can bind views into it.
      fragment.rootView = inflater.inflate(fragment.getContentView(), container, false);
      ButterKnife.bind(fragment, fragment.rootView);
      fragment.createView(savedInstanceState);
      return fragment.rootView;
   }
}
